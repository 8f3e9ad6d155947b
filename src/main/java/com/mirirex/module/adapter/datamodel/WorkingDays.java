package com.mirirex.module.adapter.datamodel;

/** One entry of the "workingDays" list. */
public class WorkingDays {
}
