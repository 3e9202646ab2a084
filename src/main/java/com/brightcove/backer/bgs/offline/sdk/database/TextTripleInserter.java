/*
 * Declares a single insert operation that takes any number of TextTriple values in one call.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

public interface TextTripleInserter {

    void insert(TextTriple... triples);
}
