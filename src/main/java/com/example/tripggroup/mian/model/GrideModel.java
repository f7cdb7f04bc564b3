package com.example.tripggroup.mian.model;

/**
 * One grid cell: a picture URL ("" for a local picture), a drawable id, the card colour, and a
 * title with a subtitle.
 */
public class GrideModel {

    private String imgURL;
    private int id;
    private int color;
    private String title;
    private String sub_title;

    public GrideModel(String imgURL, int id, int color, String title, String sub_title) {
        this.imgURL = imgURL;
        this.id = id;
        this.color = color;
        this.title = title;
        this.sub_title = sub_title;
    }

    public String getImgURL() {
        return imgURL;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }
}
