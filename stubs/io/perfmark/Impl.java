// Stand-in for PerfMark's implementation object (not served here).
package io.perfmark;

public final class Impl {
}
