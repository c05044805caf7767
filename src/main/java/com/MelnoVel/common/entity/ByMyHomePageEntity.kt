/*
 * Three income and proportion figures, each 0.0 when not supplied.
 */
package com.melnovel.common.entity

class ByMyHomePageEntity(
    val notAuditIncome: Double = 0.0,
    val passAuditIncome: Double = 0.0,
    val maxProportion: Double = 0.0
)
