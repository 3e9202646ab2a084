/*
 * Supplies an object of type T on each call and can be written as a lambda.
 */
package ui.layout;

@FunctionalInterface
public interface ObjectFactory<T> {
    T create();
}
