/*
 * Generic Realm reads and writes, keyed by an entity class and a field name passed as a string.
 * Every method opens a connection through openRealm and closes it with use. Readers return
 * detached copies from copyFromRealm, so the results stay usable after the connection closes.
 * Writers join a transaction that is already open on the instance and otherwise wrap their work in
 * executeTransaction. For the exception types they catch, they log the error and return false.
 */
package database

import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import logging.Logger
import javax.inject.Inject

open class RealmEntityStore @Inject constructor(
        private val mRealmConnectionFactory: RealmConnectionFactory
) {

    fun <T : RealmObject> findAll(entity: Class<T>): List<T> {
        return openRealm().use { realm ->
            val results = realm.where(entity).findAll()
            // RealmList serves here only as an unmanaged list that holds the detached copies.
            val arrList = RealmList<T>()
            arrList.addAll(realm.copyFromRealm(results))
            arrList
        }
    }

    fun <T : RealmObject> findAllByFlag(entity: Class<T>, fieldName: String, flag: Boolean): List<T> {
        return openRealm().use { realm ->
            val results = realm.where(entity)
                    .equalTo(fieldName, flag)
                    .findAll()
            val arrList = RealmList<T>()
            arrList.addAll(realm.copyFromRealm(results))
            arrList
        }
    }

    /**
     * Despite its name, returns only the first row whose Int field equals alarmId, detached, or
     * null when no row matches.
     */
    fun <T : RealmObject> findAll(entity: Class<T>, param: String, alarmId: Int): T? {
        return openRealm().use { realm ->
            realm.where(entity).equalTo(param, alarmId).findFirst()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.copyFromRealm(obj as T)
            }
        }
    }


    /**
     * Returns the first row of the whole table in query order, or null when the table is empty.
     */
    fun <T : RealmObject> findFirst2(entity: Class<T>): T? {
        return openRealm().use { realm ->
            realm.where(entity).findFirst()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.copyFromRealm(obj as T)
            }
        }
    }

    fun <T : RealmObject> find(entity: Class<T>, param: String, id: String): T? {
        return openRealm().use { realm ->
            realm.where(entity).equalTo(param, id).findFirst()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.copyFromRealm(obj as T)
            }
        }
    }

    /**
     * Unlike the other finders, this returns the copyFromRealm result as is, with no copy into a RealmList.
     */
    fun <T : RealmObject> findAllByIds(entity: Class<T>, param: String, ids: Array<Int>): List<T> {
        return openRealm().use { realm ->
            realm.copyFromRealm(realm.where(entity).`in`(param, ids).findAll())
        }
    }

    fun <T : RealmObject> findAllContaining(entity: Class<T>, param: String, stringToFind: String): List<T> {
        return openRealm().use { realm ->
            val results = realm.where(entity).contains(param, stringToFind, Case.SENSITIVE).findAll()
            val list = RealmList<T>()
            list.addAll(realm.copyFromRealm(results))
            list
        }
    }

    /**
     * Matches rows whose field equals any one of the given strings, comparing case-sensitively.
     */
    fun <T : RealmObject> findAllIn(entity: Class<T>, param: String, vararg stringToFind: String): List<T> {
        return openRealm().use { realm ->
            val results = realm.where(entity).`in`(param, stringToFind, Case.SENSITIVE).findAll()
            val list = RealmList<T>()
            list.addAll(realm.copyFromRealm(results))
            list
        }
    }

    /**
     * Returns true only when a matching row was found and deleted; false when no row matches or an
     * IllegalStateException is thrown.
     */
    fun <T : RealmObject> deleteEntity(entityToDelete: Class<T>, param: String, id: Int): Boolean {
        return try {
            openRealm().use { realm ->
                val obj = realm.where(entityToDelete).equalTo(param, id).findFirst()
                if (obj != null) {
                    deleteObject(realm, obj)
                } else {
                    false
                }
            }
        } catch (e: IllegalStateException) {
            Logger.log("Can't delete entity", e)
            false
        }
    }

    fun <T : RealmObject> clearEntities(entity: Class<T>): Boolean {
        return try {
            openRealm().use { realm ->
                if (realm.isInTransaction()) {
                    deleteAllOfType(realm, entity)
                } else {
                    realm.executeTransaction { deleteEntityInRealm(this@RealmEntityStore, entity, it) }
                }
            }
            // Reached only when no caught exception was thrown.
            return true
        } catch (e: IllegalStateException) {
            Logger.log("Can't clear entities", e)
            false
        }
    }

    /**
     * Inserts entity into realm.
     *
     * @param entity to be inserted to realm
     */
    fun <T : RealmObject> insertEntity(entity: T): Boolean {
        return try {
            openRealm().use { realm ->
                if (realm.isInTransaction()) {
                    // insert fails with RealmPrimaryKeyConstraintException when a row with the
                    // same primary key exists, and that exception is turned into false below.
                    realm.insert(entity)
                } else {
                    realm.executeTransaction { insertInTransaction(realm, entity, it) }
                }
            }
            return true
        } catch (e: IllegalStateException) {
            Logger.log("Can't insert entity", e)
            false
        } catch (e: RealmPrimaryKeyConstraintException) {
            Logger.log("Can't insert entity", e)
            false
        }
    }

    /**
     * Inserts all entities into realm.
     *
     * @param entities list of entities to be inserted to realm
     */
    fun <T : RealmObject> insertEntities(entities: List<T>): Boolean {
        return try {
            openRealm().use { realm ->
                if (realm.isInTransaction()) {
                    // insertOrUpdate overwrites rows with matching primary keys instead of
                    // failing, unlike insertEntity.
                    realm.insertOrUpdate(entities)
                } else {
                    realm.executeTransaction { insertAllInTransaction(entities, it) }
                }
            }
            return true
        } catch (e: IllegalStateException) {
            Logger.log("Can't insert entities", e)
            false
        } catch (e: RealmPrimaryKeyConstraintException) {
            Logger.log("Can't insert entities", e)
            false
        }
    }

    /**
     * Public, so a caller outside this class owns the returned instance and must close it.
     */
    fun openRealm(): Realm {
        return mRealmConnectionFactory.databaseConnection
    }

    private fun insertInTransaction(realm: Realm, entity: RealmObject, transactionRealm: Realm) {
        realm.insert(entity)
    }

    private fun insertAllInTransaction(entities: List<RealmObject>, realm: Realm) {
        realm.insertOrUpdate(entities)
    }

    /**
     * Always returns true; any exception propagates to the caller's catch.
     */
    private fun <T : RealmObject> deleteObject(realm: Realm, obj: T): Boolean {
        if (realm.isInTransaction()) {
            obj.deleteFromRealm()
        } else {
            realm.executeTransaction { deleteObjectInTransaction(obj, it) }
        }
        return true
    }

    private fun deleteObjectInTransaction(obj: RealmObject, realm: Realm) {
        obj.deleteFromRealm()
    }

    private fun deleteEntityInRealm(store: RealmEntityStore, entity: Class<out RealmObject>, realm: Realm) {
        store.deleteAllOfType(realm, entity)
    }

    private fun <T : RealmObject> deleteAllOfType(realm: Realm, entity: Class<T>) {
        // Removes every row of the type; on an empty table nothing changes.
        realm.where(entity).findAll().deleteAllFromRealm()
    }

}
