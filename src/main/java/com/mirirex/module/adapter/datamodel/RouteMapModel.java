package com.mirirex.module.adapter.datamodel;

/** One entry of the "dailyRoute" list. */
public class RouteMapModel {
}
