/*
 * Plain name-and-url holder. @Keep stops shrinking tools from renaming its fields.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;

@Keep
public final class JDeliveryRedirect {
    public String name;
    public String url;
}
