package com.mirirex.module.adapter.datamodel;

/** One "uom" of the "measurementList" reply. */
public class UnitOfMeasurement {
    String measurement;

    public UnitOfMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public String getMeasurement() {
        return measurement;
    }
}
