/*
 * Holds one method, debug1, whose body does nothing.
 */
package com.garrevio.whitelabel.youmesushistyling.support;

public class SupportYMS
{
    public void debug1()
    {
    }
}
