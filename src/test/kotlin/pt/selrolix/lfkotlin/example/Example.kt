package pt.selrolix.lfkotlin.example

import pt.selrolix.lfkotlin.Validator
import pt.selrolix.lfkotlin.schemas.classSchema
import pt.selrolix.lfkotlin.schemas.emailSchema
import pt.selrolix.lfkotlin.schemas.intSchema
import pt.selrolix.lfkotlin.schemas.stringSchema

class Person(var name: String = "", var age: Int = 0, var email: String = "")

val personSchema = classSchema<Person> {
  Person::name { stringSchema(maxLength = 10) }
  Person::age { intSchema(min = 0, max = 150) }
  Person::email { emailSchema(isRequired = true) }
}

/** Prints the issues of a person who is too old and has no valid email. */
fun main() {
  // Age 200 exceeds max 150, and the email is not in email form. "Ana" fits maxLength 10.
  val person = Person(name = "Ana", age = 200, email = "not-an-email")
  // Issues are grouped by field path, such as "/age" and "/email".
  for ((path, issues) in Validator(personSchema).validationIssues(person)) {
    println("$path: $issues")
  }
}
