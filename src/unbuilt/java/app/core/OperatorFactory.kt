/*
 * Turns a raw value for kind 0, or an argument list for the other kinds, into a ColorValue,
 * BinaryOp, UnaryOp or ListOp, with the kind set at construction choosing which one and which
 * numeric code it gets. Most kinds first require an exact argument count, then cast each argument
 * to Invokable and wrap the arguments with a fixed code; two kinds pass the whole list to ListOp
 * instead. An instance holds nothing but its kind, so the shared companion instances can be reused
 * across calls.
 */
package app.core

/**
 * The kind never changes after construction, so an instance always builds the same sort of object,
 * and the codes handed to the ops are not the kind numbers themselves.
 */
class OperatorFactory(val kind: Int) : Invokable {

    /**
     * All kinds from 2 on cast value to List first, so a non-List fails there, before any count
     * check. Binary kinds map to codes 2→0, 4→1, 6→2, 8→3, 9→4, 11→5, 14→6, 15→7, 16→8, 19→9,
     * 20→10, 21→11, 22→12, 23→13, 24→14.
     */
    override fun invoke(value: Any?) = when (kind) {
        // Only the Boolean false selects the default color; any other value must be an Int, so
        // true or null fails the cast instead of falling back to the default.
        0 -> if (value == false) {
            ColorValue(ColorValue.DEFAULT_VALUE)
        } else {
            ColorValue(ColorUtils.toColorValue(value as Int))
        }

        1 -> {
            value as List<*>
            throw NotImplementedError()
        }

        2 -> {
            val args = value as List<*>
            // A wrong count is reported through ErrorReporter with the actual size; if that call
            // returns, a NullPointerException ends the call so no op is built. For example,
            // passing [a] here reports that 1 were given.
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            // Arguments keep their list order, so [a, b] becomes BinaryOp(a, b, 0), and an element
            // that is not Invokable fails its cast at this point.
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 0)
        }

        // Unary kinds map to codes 3→0, 5→1, 7→2, 10→3, 17→4, 25→5, 26→6, 27→7, 28→9, and any
        // unlisted kind to 10; each of them requires exactly one argument.
        3 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 0)
        }

        4 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 1)
        }

        5 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 1)
        }

        6 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 2)
        }

        7 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 2)
        }

        // Kinds 8 and 9 both take two arguments and get the consecutive codes 3 and 4, so binary
        // and unary kinds stop alternating by parity after kind 7.
        8 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 3)
        }

        9 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 4)
        }

        10 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 3)
        }

        11 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 5)
        }

        // Kinds 12 and 13 check for two arguments but give the whole list to ListOp with codes 0
        // and 1, so the elements are not cast to Invokable here.
        12 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            ListOp(0, args)
        }

        13 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            ListOp(1, args)
        }

        14 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 6)
        }

        15 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 7)
        }

        16 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 8)
        }

        17 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 4)
        }

        // Kind 18 has no count check, so a list of any length, empty included, reaches ListOp.
        18 -> {
            val args = value as List<*>
            // the shared defaults are read before building the list operation
            val defaults = ListOpDefaults.current
            ListOp(args)
        }

        19 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 9)
        }

        20 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 10)
        }

        21 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 11)
        }

        22 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 12)
        }

        23 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 13)
        }

        24 -> {
            val args = value as List<*>
            if (args.size != 2) {
                ErrorReporter.fail("Function should have exactly 2 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            BinaryOp(args[0] as Invokable, args[1] as Invokable, 14)
        }

        25 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 5)
        }

        26 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 6)
        }

        27 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 7)
        }

        // Kind 28 passes code 9, skipping 8, while kinds 25 to 27 use codes 5 to 7 in step.
        28 -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 9)
        }

        else -> {
            val args = value as List<*>
            if (args.size != 1) {
                ErrorReporter.fail("Function should have exactly 1 params, but %d were given.", args.size)
                throw NullPointerException()
            }
            UnaryOp(args[0] as Invokable, 10)
        }
    }

    companion object {
        @JvmField
        val TYPE_ZERO = OperatorFactory(0)

        @JvmField
        val TYPE_ONE = OperatorFactory(1)
    }
}
