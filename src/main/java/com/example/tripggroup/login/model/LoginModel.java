package com.example.tripggroup.login.model;

/**
 * The saved login, as SPUtils keeps it in JSON.
 */
public class LoginModel {

    private String customer_fullName;
    private String logo_url;

    public String getCustomer_fullName() {
        return customer_fullName;
    }

    public String getLogo_url() {
        return logo_url;
    }
}
