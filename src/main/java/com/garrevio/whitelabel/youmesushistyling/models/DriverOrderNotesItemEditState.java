/*
 * Edit states for a notes item: editable, locked, or holding unsaved changes.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

public enum DriverOrderNotesItemEditState {
    CAN_EDIT, CANNOT_EDIT, UNSAVED_CHANGE
}
