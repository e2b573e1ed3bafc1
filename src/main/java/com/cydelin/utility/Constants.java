/*
 * Holds shared int codes: success and failure results, a progress timeout in milliseconds, ids for
 * date, file and web dialogs, retrieval message ids, and the four alert-state ids that
 * Alerts.create and Alerts.prepare switch on.
 */
package com.cydelin.utility;

/**
 *
 * <p>
 * The Class Constants
 */
public class Constants {
    private Constants() {} // prevent instantiation
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    // dialogs
    public static final int PROGRESS_DIALOG_TIMEOUT_MILLISECONDS = 30000;

    // exercise
    public static final int LOG_START_DATE_DIALOG = 10;
    public static final int LOG_END_DATE_DIALOG = 11;
    public static final int EXPORT_START_DATE_DIALOG = 12;
    public static final int EXPORT_END_DATE_DIALOG = 13;
    public static final int PROGRESS_START_DATE_DIALOG = 14;
    public static final int PROGRESS_END_DATE_DIALOG = 15;
    public static final int IMPORT_SELECT_FILE_DIALOG = 16;
    public static final int EXERCISES_RETRIEVED = 20;
    public static final int SETS_RETRIEVED = 21;

    public static final int WEB_DIALOG = 30;

    // alert states
    public static final int NORMAL = 41;
    /**
     * Alerts.create gives this state an OK dialog that also finishes the activity when the state's
     * finish flag is set.
     */
    public static final int FINISHING = 42;
    public static final int CONFIRM = 43;
    public static final int ERROR = 44;
}
