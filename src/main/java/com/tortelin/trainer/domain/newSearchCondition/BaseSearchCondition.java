/*
 * Empty common supertype for the search-condition classes, with no fields or methods.
 */
package com.tortelin.trainer.domain.newSearchCondition;

public class BaseSearchCondition {
}
