/** Stand-ins for outside SDKs that no registry serves: each file says which one at its top. */
package stubs;
