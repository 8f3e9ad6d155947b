package com.mirirex.mvp.model;

/**
 * The task assignment model (its calls belong to the task screens). The route rows only keep a
 * field of this type.
 */
public class DailyAssignTaskModel {
}
