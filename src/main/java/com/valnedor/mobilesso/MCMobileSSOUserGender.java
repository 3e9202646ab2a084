package com.valnedor.mobilesso;

/**
 * Gender given at sign-up; sent by its name.
 */
public enum MCMobileSSOUserGender {
    Male,
    Female,
    PreferNotToSay
}
