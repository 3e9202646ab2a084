/*
 * Doubly linked list that appends at the tail and finds nodes by walking forward from the head.
 * getNode also moves cursor to the node it finds, and clear resets head, tail and cursor together.
 */
package com.zennoren.ui.visual_stories

open class NodeList<T> {
    private var head: Node<T>? = null
    private var tail: Node<T>? = null
    private var cursor: Node<T>? = null

    fun add(data: T) {
        val node = Node(data)
        // The first node is both head and tail; later adds link each new node after the old tail.
        if (head == null) {
            head = node
            tail = node
        } else {
            tail?.next = node
            node.prev = tail
            tail = node
        }
    }

    fun getNode(index: Int): Node<T>? {
        // Negative and past-the-end indexes give null; lookup time grows with the index.
        if (index < 0) return null
        var node = head
        var currentIndex = 0

        while (node != null) {
            if (currentIndex == index) {
                cursor = node
                return node
            }
            node = node.next
            currentIndex++
        }
        return null
    }

    fun isEmpty(): Boolean = head == null

    // Walks the nodes, then empties the list.
    fun clear() {
        var node = head
        while (node != null) {
            node = node.next

        }
        head = null
        tail = null
        cursor = null
    }

    data class Node<T>(
        val data: T,
        var next: Node<T>? = null,
        var prev: Node<T>? = null,
    )
}
