/**
 * Declares an empty interface named name, with no methods, constants or nested types.
 */
interface name {
}
