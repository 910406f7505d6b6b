package com.garrevio.whitelabel.models.driverappsettings;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;

/**
 * A kind of identity document a driver may check for proof of age.
 */
public final class DobIDType {

    private final int id;
    private final String name;

    public DobIDType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public DobIDType(@NonNull JDriverAppSettings.JDobIDType type) {
        this(type.id, type.name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** the label shown in the list of id types */
    @Override
    public String toString() {
        return name;
    }
}
