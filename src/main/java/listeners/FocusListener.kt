package listeners

/** A host told of focus (HomeActivity); no caller reaches it through members. */
interface FocusListener
