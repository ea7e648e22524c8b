package unnamed

/** (end - first) mod step, adjusted for correct modulus semantics. */
private fun differenceModuloInt(a: Int, b: Int, c: Int): Int = modInt(
    modInt(a, c) - modInt(b, c), c
)
/** (end - first) mod step, adjusted for correct modulus semantics. */
private fun differenceModuloLong(a: Long, b: Long, c: Long): Long = modLong(
    modLong(a, c) - modLong(b, c), c
)
/** Calculates the final element of a progression for given 'start', 'end' elements and a non-zero 'step'. */
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 1, end 11, step 3 gives 11 - ((2 - 1) mod 3) = 10, the last value of 1, 4, 7,
    // 10.
    step > 0 -> if (start >= end) end else end - differenceModuloInt(end, start, step)
    // A negative step mirrors the positive case, with start and end swapped in the difference.
    step < 0 -> if (start <= end) end else end + differenceModuloInt(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

public fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModuloLong(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModuloLong(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}
/**
 * For positive b the result lies in 0 until b, unlike %: modInt(-7, 3) = 2, while -7 % 3 = -1.
 */
private fun modInt(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
private fun modLong(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
