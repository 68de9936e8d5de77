/*
 * Keeps offer tokens in a Realm store, converting between OfferToken and OfferTokenEntity with
 * CodeMapper. Inserting, reading and clearing go straight through the entity store. contains
 * instead opens its own realm, runs a delete query for the token id inside a transaction, and
 * reads the outcome from a RealmTransactionStatus holder.
 */
package app.data

import app.mapper.CodeMapper
import app.offer.OfferToken
import io.realm.Realm
import javax.inject.Inject
import offers.OfferTokenEntity
import repository.ProductRepository
import database.RealmEntityStore
import database.RealmTransactionStatus

class RealmOfferTokenRepository @Inject constructor(private val realmService: RealmEntityStore) :
    ProductRepository {

    private val mapper = CodeMapper()

    override fun insertAll(offerTokens: List<OfferToken>) {
        realmService.insertEntities(mapper.toEntityList(offerTokens))
    }

    override fun contains(offerToken: OfferToken): Boolean {
        try {
            // The holder lets the transaction lambda hand its result back to this method.
            val transactionStatus = RealmTransactionStatus()
            // use closes the realm even when the transaction throws.
            realmService.openRealm().use { realm ->
                realm.executeTransaction { queryOfferToken(offerToken, transactionStatus, it) }
            }

            return transactionStatus.success
        } catch (ignored: Exception) {
            //ignored
        }

        return false
    }

    override fun insert(offerToken: OfferToken) {
        realmService.insertEntity(mapper.toEntity(offerToken))
    }

    override fun getAll(): List<OfferToken> =
        mapper.toDomainList(realmService.findAll(OfferTokenEntity::class.java))

    override fun clear() {
        realmService.clearEntities(OfferTokenEntity::class.java)
    }

    // Removes the stored entries with this token id and records the outcome in the status
    private fun queryOfferToken(offerToken: OfferToken, transactionStatus: RealmTransactionStatus, realm: Realm) {
        // deleteAllFromRealm returns false when nothing matched, so success is true only if at
        // least one row with this tokenId was removed.
        transactionStatus.success =
            realm.where(OfferTokenEntity::class.java)
                .equalTo("tokenId", offerToken.tokenId)
                .findAll()
                .deleteAllFromRealm()
    }
}
