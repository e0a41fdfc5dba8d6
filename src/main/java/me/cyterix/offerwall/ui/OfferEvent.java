/*
 * Names the events passed to EventLog; its only constant is checkined.
 */
package me.cyterix.offerwall.ui;

enum OfferEvent {
    checkined
}
