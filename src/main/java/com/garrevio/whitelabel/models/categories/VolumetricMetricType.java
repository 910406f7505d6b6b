/*
 * Units of measure parsed from lowercase text: fromString returns the constant for an exact match
 * and none for null or anything else, so "KG" gives none.
 */
package com.garrevio.whitelabel.models.categories;

public enum VolumetricMetricType {
    none,
    each,
    kg,
    g,
    litre,
    ml;

    public static VolumetricMetricType fromString(String s) {
        if (s != null) {
            switch (s) {
                case "each":
                    return each;
                case "kg":
                    return kg;
                case "g":
                    return g;
                case "litre":
                    return litre;
                case "ml":
                    return ml;
            }
        }
        return none;
    }
}
