package loginhost

/** A host that sends the viewer to sign in (PlayerActivity); no caller reaches it through members. */
interface LoginHost
