/*
 * Declares an empty package-private class with no fields or methods.
 */
package tv.qualatia.habit.adapters;

class UnusedAdapterStubC
{
}
