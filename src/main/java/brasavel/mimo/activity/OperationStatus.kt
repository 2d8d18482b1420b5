package brasavel.mimo.activity

/** Outcome of a lookup of the account's watch, as the entry screen's observers read it. */
enum class OperationStatus {
    SUCCESS,
    FAILURE
}
