/*
 * Lists the three kinds of event that a mirror record can describe.
 */
package com.selreno.smsmirror.core.model

enum class EventType { Sms, Call, App }
