package com.mirirex.module.adapter.datamodel;

/** A dashboard or report tile: icon resource, title and the id that picks its screen. */
public class DashboardContent {
    int imageView;
    String title;
    int id;

    public DashboardContent(int imageView, String title) {
        this.imageView = imageView;
        this.title = title;
    }

    public DashboardContent(int imageView, String title, int id) {
        this.imageView = imageView;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getImageView() {
        return imageView;
    }

    public String getTitle() {
        return title;
    }
}
