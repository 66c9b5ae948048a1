/*
 * Pairs a wall-clock millisecond timestamp with a monotonic nanosecond reading; the no-argument
 * constructor takes both at construction.
 */
package app.metrics

data class Time(val timestamp: Long,val nanoTime: Long){
  constructor() : this(System.currentTimeMillis(),System.nanoTime())
}
