// Stand-in for com.realexpayments.hpp.HPPError (Realex hosted payment page SDK, served by no registry): a payment page error.
package com.realexpayments.hpp;

public class HPPError {
}
