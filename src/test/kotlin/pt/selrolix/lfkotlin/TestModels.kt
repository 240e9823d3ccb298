/*
 * Shared fixtures for the tests: the Color, Item and Order models and their schemas. order()
 * builds a value that orderSchema accepts, and codes keeps only each issue's code for compact
 * comparisons.
 */
package pt.selrolix.lfkotlin

import pt.selrolix.lfkotlin.computedvalues.SumOfInts
import pt.selrolix.lfkotlin.schemas.arraySchema
import pt.selrolix.lfkotlin.schemas.classSchema
import pt.selrolix.lfkotlin.schemas.intSchema
import pt.selrolix.lfkotlin.schemas.nullableStringSchema
import pt.selrolix.lfkotlin.schemas.stringSchema
import pt.selrolix.lfkotlin.schemas.tableSchema
import pt.selrolix.lfkotlin.schemas.tupleSchema

enum class Color { RED, GREEN }

class Item(var name: String = "", var qty: Int = 0)

class Order(
  var name: String = "",
  var items: Array<Item> = arrayOf(),
  var pair: Array<Any?> = arrayOf(0, ""),
  var notes: Array<String> = arrayOf(),
  var nickname: String? = null,
  var total: Int = 0
)

/**
 * Names may not be empty and quantities may not be negative. SchemasTest and ValidationIssuesTest
 * break both rules.
 */
val itemSchema = classSchema<Item> {
  Item::name { stringSchema(minLength = 1) }
  Item::qty { intSchema(min = 0) }
}

@Suppress("UNCHECKED_CAST")
val orderSchema = classSchema<Order> {
  Order::name { stringSchema(maxLength = 20) }
  // items is a table of itemSchema rows, and pair is a tuple of an int followed by a string.
  Order::items { tableSchema(itemSchema) }
  Order::pair { tupleSchema(listOf(intSchema() as Schema<Any?>, stringSchema() as Schema<Any?>)) }
  Order::notes { arraySchema(stringSchema()) }
  Order::nickname { nullableStringSchema() }
  // total must equal the sum of the items' qty. order() stores 5 for its rows' 2 + 3.
  Order::total { intSchema(computedValue = SumOfInts<Item>("items") { it.qty }) }
}

/** A valid order of two rows. */
fun order() = Order(
  name = "o1",
  items = arrayOf(Item("apple", 2), Item("pear", 3)),
  pair = arrayOf(1, "a"),
  notes = arrayOf("n1", "n2"),
  total = 5
)

/** The codes of the issues, by path. */
fun Map<String, List<Issue>>.codes() = mapValues { (_, issues) -> issues.map { it.code } }
