/*
 * An empty class that declares no fields or methods, so instances carry no data.
 */
package com.mirirex.module.adapter.datamodel;

public class NotificationCount {
}
