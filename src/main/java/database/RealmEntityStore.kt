package database

import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import logging.Logger
import javax.inject.Inject

/**
 * Every method except openRealm opens its own connection and closes it through use before
 * returning.
 */
open class RealmEntityStore @Inject constructor(
        private val mRealmConnectionFactory: RealmConnectionFactory
) {

    fun <T : RealmObject> findAll(entity: Class<T>): List<T> {
        return openRealm().use { realm ->
            val results = realm.r1(entity).n()
            // The U0 result is copied into a RealmList before use closes the connection, and that
            // list is what the caller gets.
            val arrList = RealmList<T>()
            arrList.addAll(realm.U0(results))
            arrList
        }
    }

    fun <T : RealmObject> findAllByFlag(entity: Class<T>, fieldName: String, flag: Boolean): List<T> {
        return openRealm().use { realm ->
            val results = realm.r1(entity)
                    .g(fieldName, flag)
                    .n()
            val arrList = RealmList<T>()
            arrList.addAll(realm.U0(results))
            arrList
        }
    }

    /**
     * Despite its name, this returns at most one object, matched on an Int field, or null when
     * nothing matches.
     */
    fun <T : RealmObject> findAll(entity: Class<T>, param: String, alarmId: Int): T? {
        return openRealm().use { realm ->
            realm.r1(entity).h(param, alarmId).o()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.S0(obj as T)
            }
        }
    }


    fun <T : RealmObject> findFirst2(entity: Class<T>): T? {
        return openRealm().use { realm ->
            realm.r1(entity).o()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.S0(obj as T)
            }
        }
    }

    fun <T : RealmObject> find(entity: Class<T>, param: String, id: String): T? {
        return openRealm().use { realm ->
            realm.r1(entity).i(param, id).o()?.let { obj ->
                @Suppress("UNCHECKED_CAST")// we are aware of the type
                return@use realm.S0(obj as T)
            }
        }
    }

    /**
     * Unlike the other finders, this returns the U0 result as is, with no copy into a RealmList.
     */
    fun <T : RealmObject> findAllByIds(entity: Class<T>, param: String, ids: Array<Int>): List<T> {
        return openRealm().use { realm ->
            realm.U0(realm.r1(entity).q(param, ids).n())
        }
    }

    fun <T : RealmObject> findAllContaining(entity: Class<T>, param: String, stringToFind: String): List<T> {
        return openRealm().use { realm ->
            val results = realm.r1(entity).c(param, stringToFind, Case.SENSITIVE).n()
            val list = RealmList<T>()
            list.addAll(realm.U0(results))
            list
        }
    }

    fun <T : RealmObject> findAllIn(entity: Class<T>, param: String, vararg stringToFind: String): List<T> {
        return openRealm().use { realm ->
            val results = realm.r1(entity).r(param, stringToFind, Case.SENSITIVE).n()
            val list = RealmList<T>()
            list.addAll(realm.U0(results))
            list
        }
    }

    /**
     * This returns false when no row matches or when IllegalStateException is thrown; other
     * exceptions propagate.
     */
    fun <T : RealmObject> deleteEntity(entityToDelete: Class<T>, param: String, id: Int): Boolean {
        return try {
            openRealm().use { realm ->
                val obj = realm.r1(entityToDelete).h(param, id).o()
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
                if (realm.w0()) {
                    deleteAllOfType(realm, entity)
                } else {
                    realm.g1 { deleteEntityInRealm(this@RealmEntityStore, entity, it) }
                }
            }
            // True is returned only after use has closed the connection; only
            // IllegalStateException becomes false.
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
                if (realm.w0()) {
                    realm.o1(entity)
                } else {
                    realm.g1 { insertInTransaction(realm, entity, it) }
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
        // An empty list still goes to p1 and returns true unless something throws.
        return try {
            openRealm().use { realm ->
                if (realm.w0()) {
                    realm.p1(entities)
                } else {
                    realm.g1 { insertAllInTransaction(entities, it) }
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
     * Callers who use this directly own the returned connection and must close it.
     */
    fun openRealm(): Realm {
        return mRealmConnectionFactory.databaseConnection
    }

    private fun insertInTransaction(realm: Realm, entity: RealmObject, transactionRealm: Realm) {
        realm.o1(entity)
    }

    private fun insertAllInTransaction(entities: List<RealmObject>, realm: Realm) {
        realm.p1(entities)
    }

    /**
     * This always returns true, so a false from deleteEntity means no match or an
     * IllegalStateException.
     */
    private fun <T : RealmObject> deleteObject(realm: Realm, obj: T): Boolean {
        if (realm.w0()) {
            obj.U6()
        } else {
            realm.g1 { deleteObjectInTransaction(obj, it) }
        }
        return true
    }

    private fun deleteObjectInTransaction(obj: RealmObject, realm: Realm) {
        obj.U6()
    }

    private fun deleteEntityInRealm(store: RealmEntityStore, entity: Class<out RealmObject>, realm: Realm) {
        store.deleteAllOfType(realm, entity)
    }

    private fun <T : RealmObject> deleteAllOfType(realm: Realm, entity: Class<T>) {
        realm.r1(entity).n().a()
    }

}
