/*
 * Names eight permission categories, as many as AppPermission's boolean flag columns.
 */
package com.valvinix.privacyinspector.constants;

public enum Permissions {
    CAMERA,
    CONTACTS,
    FINE_LOCATION,
    COARSE_LOCATION,
    AUDIO,
    SENSORS,
    SMS,
    STORAGE,
}
