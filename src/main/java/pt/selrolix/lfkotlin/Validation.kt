/*
 * A marker for validations that is contravariant, so Validation<Any> serves any T.
 */
package pt.selrolix.lfkotlin

public interface Validation<in T>
