package com.google.android.gms.common.api;

/** Stand-in for Play services' Result (the type a PendingResult carries). */
public interface Result {
}
