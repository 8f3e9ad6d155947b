package com.mirirex.retrofit;

public class UserResponse {
}
