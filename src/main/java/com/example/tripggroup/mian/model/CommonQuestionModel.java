/*
 * Holds the caption of one common question, set once at construction.
 */
package com.example.tripggroup.mian.model;

/**
 * One common question.
 */
public class CommonQuestionModel {

    private String caption;

    public CommonQuestionModel(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
