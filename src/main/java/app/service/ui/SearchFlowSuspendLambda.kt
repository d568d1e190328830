/*
 * Collects the provider's flow through a kind-0 stage that drops empty strings, then a kind-1
 * stage that parses Long (unparsable text, such as "12a", becomes 0), into TextSource.
 */
package app.service.ui

import app.flow.FlowProvider
import kotlinx.coroutines.CoroutineScope

class SearchFlowSuspendLambda(
    val flow: FlowProvider,
    val viewModel: DiscountDialogFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val stage1 = TextSource(viewModel)
        val stage2 = SwitchingFlowCollector(stage1, 1)
        val stage3 = SwitchingFlowCollector(stage2, 0)

        flow.collect(stage3)
    }
}
