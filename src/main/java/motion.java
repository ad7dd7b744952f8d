/**
 * Declares an empty interface named motion, with no methods, constants or nested types.
 */
interface motion {
}
