package com.mirirex.retrofit;

/**
 * The signed-in user as the login reply gives it, under "success".
 */
public class UserResponse {
    String id, companyId, firstName, lastName, email, mobile, role, designation, gender, managerName,
            companyName, address, currencySymbol, profileImg;
    /**
     * The company's settings: check-in/out on tasks ("1") or completing only, a photo on a party
     * task's check-in ("1"), the coloured menu ("1"), the attendance screen from In/Out (not "0").
     */
    String checkOutButton, checkInFlag, menuFlag, attendanceFlag;
    int companyType, contractFlag;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole() {
        return role;
    }

    public String getDesignation() {
        return designation;
    }

    public String getGender() {
        return gender;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public int getCompanyType() {
        return companyType;
    }

    public int getContractFlag() {
        return contractFlag;
    }

    public String getCheckOutButton() {
        return checkOutButton;
    }

    public String getCheckInFlag() {
        return checkInFlag;
    }

    public String getMenuFlag() {
        return menuFlag;
    }

    public String getAttendanceFlag() {
        return attendanceFlag;
    }
}
