/*
 * Lists the kinds of test; instant is the only constant.
 */
package co.dorbetor.data.entities.tests

enum class TestKind {
    instant
}
