package com.valnedor.reusablecodes.agesignal.network.manager

/**
 * Stands for Play's AgeSignalsException in the fake managers; errorCode uses Play's codes.
 */
class FakeAgeSignalsException(val errorCode: Int) : Exception("Age signals error $errorCode")
