// Stand-in for the MoEngage SDK's ModuleNotInitialisedException.
package com.moengage.trigger.evaluator.internal.exceptions

class ModuleNotInitialisedException : Exception("Module not initialised for campaign evaluation")
