/*
 * Describes one form field by label, type, allowed values and a mandatory flag. field_mandatory
 * has a setter but no getter, so it cannot be read back through this class.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One field of a form; field_id is the field's index within its form.
 */
public class FormDetails {
    String field_mandatory;
    /**
     * As an int, an unset field_id reads as 0, the same value a real id of 0 would have, so the
     * two cases cannot be told apart.
     */
    int field_id;
    String field_label;
    String field_type;
    /**
     * field_values is a single string; any splitting into choices is left to the caller.
     */
    String field_values;

    public int getField_id() {
        return field_id;
    }

    public String getField_label() {
        return field_label;
    }

    public String getField_type() {
        return field_type;
    }

    public String getField_values() {
        return field_values;
    }

    public void setField_mandatory(String field_mandatory) {
        this.field_mandatory = field_mandatory;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setField_label(String field_label) {
        this.field_label = field_label;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public void setField_values(String field_values) {
        this.field_values = field_values;
    }
}
