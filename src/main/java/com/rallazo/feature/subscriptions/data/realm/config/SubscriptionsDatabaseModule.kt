package com.rallazo.feature.subscriptions.data.realm.config

/**
 * The Realm module of the subscriptions database, whose entities are SubscriptionEntity,
 * EntitlementBalanceEntity, GuestAccessInformationEntity and MoneyEntity.
 */
class SubscriptionsDatabaseModule
