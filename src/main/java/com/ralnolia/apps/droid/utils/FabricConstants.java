/*
 * Holds fixed string labels for recording errors and their context: exception details, network
 * request and response data, login fields, screen names and attachment upload tasks.
 */
package com.ralnolia.apps.droid.utils;

public class FabricConstants {

    /**
     * These are compile-time constants, so classes that use them inline the text and must be
     * recompiled if a value changes.
     */
    public static final String EXCEPTION = "Exception";
    public static final String EXP_MESSAGE = "Exception Message";
    public static final String EXCEPTION_JSON = "Json Exception";
    public static final String VOLLEY_ERROR = "Volley Error";
    public static final String RESPONSE = "Volley Response";
    public static final String USERNAME = "Username";
    public static final String PASSWORD = "Password";
    public static final String METHOD = "Method";
    public static final String SERVICE = "Service class";
    public static final String TASK_ATTACHMENT = "Form Attachments Task";
    public static final String PARAMS = "Params";
    public static final String DATA = "Data";
    public static final String ACTIVITY_LOGIN = "Login Activity";
    public static final String ACTIVITY_MAIN = "Main Activity";
    public static final String ACTIVITY_CHAT = "Chat Activity";
    public static final String PAGE = "Page";
    public static final String USER_DIRECTORIES = "User Directories";
    public static final String UPLOAD_ATTACHMENT = "Upload Attachments";

}
