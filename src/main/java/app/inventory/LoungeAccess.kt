package app.inventory

/**
 * How the member gets into a lounge: entitled or not, each included in the membership or paid
 * as you go.
 */
sealed class LoungeAccess {
    sealed class Entitled : LoungeAccess() {
        data class EntitledIncluded(val remaining: Int) : Entitled()
        data class EntitledPayAsYouGo(val balance: Balance) : Entitled()
    }

    sealed class Unentitled : LoungeAccess() {
        data class UnentitledIncluded(val remaining: Int) : Unentitled()
        data class UnentitledPayAsYouGo(val balance: Balance) : Unentitled()
    }
}
