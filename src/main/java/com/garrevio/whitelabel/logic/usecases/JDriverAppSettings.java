package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
public final class JDriverAppSettings {

    @Keep
    public static final class JDobIDType {
        public int id;
        public String name;
    }

    public boolean recordDOBForProofOfAge;

    public boolean recordDOBIdTypes;

    public Integer[] storesIds;

    /** the type of id required to pass proof of age for drivers */
    public JDobIDType[] dobIdTypes;

    public int minimumProofOfAge;

    public String recordSignature;

}
