package com.mirirex.module.adapter.datamodel;

/**
 * A job type of a company, as returned by postcompany/getJob.
 */
public class JobType {
    String id;
    String jobName;

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }
}
